package com.cynobex.cynobex.ui.dialog;

/**
 * Common name of the challenge dialogs; they take their log tag from it.
 */
public class ChallengeDialog {
}
