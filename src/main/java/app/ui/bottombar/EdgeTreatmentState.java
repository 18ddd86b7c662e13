package app.ui.bottombar;

import shape.EdgeTreatmentBase;

public class EdgeTreatmentState extends EdgeTreatmentBase implements Cloneable {

    public float verticalOffset;

    public float horizontalOffset;

    public float cradleDiameter;

    public float roundedCornerFabDiameter;

    public float fabCradleMargin;

    /**
     * Protected, so only subclasses or this package create instances.
     */
    protected EdgeTreatmentState() {
        super(0);
    }
}
