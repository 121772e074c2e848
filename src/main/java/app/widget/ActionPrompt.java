package app.widget;

/**
 * What a prompt does when the user, or its timer, goes on.
 */
public interface ActionPrompt {

    interface OnContinueListener {
        void onContinue();
    }
}
