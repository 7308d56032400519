/*
 * Validates a code typed by the user against the server. validate posts an encrypted token and
 * user id, and when the reply arrives it compares the reply with the EditText's current text,
 * ignoring case, then reports the match through SearchContract.setResult. Each validate call
 * queues a separate request, and each reply is judged on its own.
 */
package app.ui.search;

import android.widget.EditText;

import app.ApiConfig;
import app.Constants;
import app.player.Encryptor;
import app.ui.contract.SearchContract;
import app.ui.contract.TextValidator;
import app.util.AppSettings;
import app.util.RequestManager;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SearchPresenter implements TextValidator {

    public SearchContract view;
    public Encryptor encoder;

    public SearchPresenter(SearchContract view) {
        this.view = view;
        this.encoder = new Encryptor();
    }

    @Override
    public void validate(final EditText editText) {
        // The callbacks capture editText and read it when the response arrives, not when validate
        // is called.
        // POST, since Volley sends getParams (tk and uid) only in a request body
        StringRequest searchRequest = new StringRequest(Request.Method.POST,
                ApiConfig.getValidationUrl(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Only the typed text is trimmed. For example, " ab12 " becomes "AB12" and
                        // matches a reply "ab12", but not "ab12 " with a trailing space.
                        String code = editText.getText().toString().toUpperCase().trim();
                        // An empty field never matches, even when the reply is empty too.
                        boolean isValidCode = !code.isEmpty() && code.equals(response.toUpperCase());
                        view.setResult(isValidCode);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                return RequestManager.getHeaders();
            }

            @Override
            public Map<String, String> getParams() {
                try {
                    Date date = Calendar.getInstance().getTime();

                    Map<String, String> Parameters = new HashMap<>();
                    // Unlike the sync request, the token uses the stored TK setting. getString
                    // returns "" when TK was never saved, giving prefix??<date text>.
                    String tk = AppSettings.getString("TK");
                    Parameters.put("tk", Encryptor.encode(encoder.encrypt("application/woxi" + "?" + tk + "?" + String.valueOf(date))));
                    // Here uid is encrypted and encoded, not hashed and URL-encoded as in the
                    // config request.
                    Parameters.put("uid", Encryptor.encode(encoder.encrypt(Constants.UID)));
                    return Parameters;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        };

        // The queue is null until RequestManager.getInstance has run, and then this call throws.
        RequestManager.getRequestQueue()
                .add(searchRequest);
    }
}
