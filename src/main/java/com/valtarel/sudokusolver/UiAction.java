/*
 * Enumerates UI actions for the solved screen, ads, ad consent and purchase as plain constants.
 */
package com.valtarel.sudokusolver;

public enum UiAction {
    DISABLE_SOLVED_FRAGMENT,
    ENABLE_SOLVED_FRAGMENT,
    GO_TO_SOLVED_FRAGMENT,
    SHOW_VIDEO_AD,
    SHOW_AD,
    START_PURCHASE,
    SHOW_CONSENT_FORM,
    AD_PERSONALIZED,
    AD_NOT_PERSONALIZED,
    REMOVE_ADS,
}
