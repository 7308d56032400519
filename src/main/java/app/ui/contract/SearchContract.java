/*
 * SearchBridge's two-way contract: a validate request in, a boolean result out.
 */
package app.ui.contract;

import android.widget.EditText;

public interface SearchContract {

    void validate(EditText editText);

    void setResult(boolean result);
}
