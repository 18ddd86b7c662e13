/*
 * A dialog with two setups that share one binding field. The first constructor inflates the
 * game-type layout, presets its X, hyper and jigsaw check boxes, and wires OK to
 * ButtonClickListener with the given Function3 and cancel to DismissClickListener. The second
 * inflates the consent form, wires its two ad buttons to ConsentButtonListener and cancellation to
 * ConsentDeniedListener, with all three sharing one analytics Bundle. Each constructor looks up
 * its required views in order and throws a NullPointerException that names the first missing id.
 */
package app.datastore;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.input.handlers.ButtonClickListener;

import bindings.DialogBinding;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.MyButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function3;

import dialogs.DismissClickListener;

import views.ViewFinder;

public final class OptionsDialog extends Dialog {

	/**
	 * Mode passed to ConsentButtonListener for the personalized-ads button, which makes that
	 * button record consent as granted.
	 */
	public static final int DEFAULT_MODE;
	public static final int KIND = 0;

	/**
	 * Holds the DialogBinding made by whichever constructor ran; it is typed Object, so readers
	 * must cast it.
	 */
	public Object binding;

	static {
		DEFAULT_MODE = 0;
	}

	/**
	 * hyVal may be null. In that case the hyper box is disabled and keeps the checked state from
	 * its layout.
	 */
	public OptionsDialog(Context context,boolean xVal,Boolean hyVal,boolean jigVal, final Function3 listener) {
		super(context,R.style.CustomAlertDialog);
		View view = getLayoutInflater().inflate(R.layout.game_type_dialog, null, false);
		// Id of the view being looked up, reported if it is missing from the layout.
		int missingId = R.id.gtCancel;
		AppCompatButton cancelButton = (AppCompatButton) ViewFinder.findChildViewById(view, R.id.gtCancel);
		if (cancelButton != null) {
			missingId = R.id.gtHyper;
			CheckBox hyperBox = (CheckBox) ViewFinder.findChildViewById(view, R.id.gtHyper);
			if (hyperBox != null) {
				missingId = R.id.gtJigsaw;
				CheckBox jigsawBox = (CheckBox) ViewFinder.findChildViewById(view, R.id.gtJigsaw);
				if (jigsawBox != null) {
					missingId = R.id.gtOK;
					AppCompatButton okButton = (AppCompatButton) ViewFinder.findChildViewById(view, R.id.gtOK);
					if (okButton != null) {
						missingId = R.id.gtX;
						CheckBox xBox = (CheckBox) ViewFinder.findChildViewById(view, R.id.gtX);
						if (xBox != null) {
							// The binding's numbered slots follow argument order: second is
							// cancel, third hyper, fourth jigsaw, fifth OK and sixth X.
							DialogBinding binding = new DialogBinding((ConstraintLayout) view, cancelButton, hyperBox, jigsawBox, okButton, xBox);
							this.binding = binding;
							super.setCanceledOnTouchOutside(false);

							((CheckBox) binding.sixthView).setChecked(xVal);
							CheckBox hyBox = (CheckBox) binding.thirdView;
							if(hyVal != null) {
								hyBox.setChecked(hyVal.booleanValue());
							} else {
								hyBox.setEnabled(false);
							}

							((CheckBox) binding.fourthView).setChecked(jigVal);
							super.setCanceledOnTouchOutside(false);
							super.setContentView(binding.getRoot());
							((AppCompatButton) binding.fifthView).setOnClickListener(new ButtonClickListener(listener,this));
							((AppCompatButton) binding.secondView).setOnClickListener(new DismissClickListener(this));
							return;
						}
					}
				}
			}
		}
		// Reached only when a lookup returned null. missingId then holds that view's id, for
		// example R.id.gtJigsaw when the jigsaw box is absent from the layout.
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public OptionsDialog(Context context,FirebaseAnalytics firebase) {
		super(context,R.style.CustomAlertDialog);
		View view = getLayoutInflater().inflate(R.layout.gdpr_consent_form, null, false);
		// Id of the view being looked up, reported if it is missing from the layout.
		int missingId = R.id.consent_message_view;
		AppCompatTextView messageView = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.consent_message_view);
		if (messageView != null) {
			missingId = R.id.consent_question_view;
			AppCompatTextView questionView = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.consent_question_view);
			if (questionView != null) {
				missingId = R.id.nonpersonalized_ads_button;
				MyButton nonPersonalizedButton = (MyButton) ViewFinder.findChildViewById(view, R.id.nonpersonalized_ads_button);
				if (nonPersonalizedButton != null) {
					missingId = R.id.personalized_ads_button;
					MyButton personalizedButton = (MyButton) ViewFinder.findChildViewById(view, R.id.personalized_ads_button);
					if (personalizedButton != null) {
						missingId = R.id.policy_link_view;
						AppCompatTextView policyLinkView = (AppCompatTextView) ViewFinder.findChildViewById(view, R.id.policy_link_view);
						if (policyLinkView != null) {
							// Slots here are: second message, third question, fourth
							// non-personalized button, fifth personalized button and sixth policy
							// link.
							DialogBinding binding = new DialogBinding((ConstraintLayout) view, messageView, questionView,
									nonPersonalizedButton, personalizedButton, policyLinkView);
							this.binding = binding;
							super.setContentView(binding.getRoot());
							// Touching outside does not cancel the dialog. Without a button press,
							// only a cancel such as the back key closes it, and
							// ConsentDeniedListener records that as a denial.
							super.setCanceledOnTouchOutside(false);
							// One Bundle is shared by all three listeners, so each logged event
							// carries only the latest "consent" value.
							final Bundle params = new Bundle();
							((MyButton) binding.fifthView).setOnClickListener(new ConsentButtonListener(context, params, firebase, this,DEFAULT_MODE));
							((MyButton) binding.fourthView).setOnClickListener(new ConsentButtonListener(context, params, firebase, this, 1));
							super.setOnCancelListener(new ConsentDeniedListener(context, params, firebase));
							((AppCompatTextView) binding.sixthView).setMovementMethod(LinkMovementMethod.getInstance());
							((AppCompatTextView) binding.secondView).setMovementMethod(new ScrollingMovementMethod());
							return;
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
