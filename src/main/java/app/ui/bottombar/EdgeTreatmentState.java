/*
 * Extends Material's EdgeTreatment with five public float fields named for cradle and FAB offsets
 * and sizes, and has only a protected constructor.
 */
package app.ui.bottombar;

import com.google.android.material.shape.EdgeTreatment;

public class EdgeTreatmentState extends EdgeTreatment implements Cloneable {

    public float verticalOffset;

    public float horizontalOffset;

    public float cradleDiameter;

    public float roundedCornerFabDiameter;

    public float fabCradleMargin;

    protected EdgeTreatmentState() {
        super();
    }
}
