/*
 * Starts a check of an EditText's text; validate returns nothing, so results arrive later through
 * another callback.
 */
package app.ui.contract;

import android.widget.EditText;

public interface TextValidator {

    void validate(final EditText editText);

}
