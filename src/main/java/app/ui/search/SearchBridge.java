/*
 * Connects a ResultView to a SearchPresenter that the bridge creates with itself as callback.
 * validate calls go to the presenter, and the presenter's boolean answer returns through setResult
 * to the view unchanged.
 */
package app.ui.search;

import android.widget.EditText;

import app.ui.contract.ResultView;
import app.ui.contract.SearchContract;
import app.ui.contract.TextValidator;

public class SearchBridge implements SearchContract {

    public ResultView resultView;
    public TextValidator validator;

    public SearchBridge(ResultView resultView) {
        this.resultView = resultView;
        this.validator = new SearchPresenter(this);
    }

    @Override
    public void validate(EditText editText) {
        validator.validate(editText);
    }

    @Override
    public void setResult(boolean result) {
        resultView.setResult(result);
    }
}
