package app.login.pin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Iterator;
import java.util.List;

import app.login.support.ResourceHelper;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.AdditionalInfoCodes;
import parsing.MissingParameterException;

public abstract class ValidationMessageView extends AppCompatTextView {
    public ValidationMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows one localized message per code, one message per line. The view is made visible even
     * for an empty list, in which case it shows empty text. An unknown code throws
     * MissingParameterException (from AdditionalInfoCodes.fromValue) before anything is shown.
     */
    public final void showMessages(List<String> codes) throws MissingParameterException {
        StringBuilder sb = new StringBuilder();
        Iterator it = codes.iterator();
        while (it.hasNext()) {
            AdditionalInfoCodes fromValue = AdditionalInfoCodes.fromValue((String) it.next());
            sb.append(ResourceHelper.getLocalizedString(fromValue.getCode()));
            sb.append("\n");
        }
        // trim drops the newline appended after the last message.
        setText(sb.toString().trim());
        setVisibility(VISIBLE);
    }
}
