package com.ixvomex.dianxiaogua.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Cuts the text of an EditText at maxLen characters and reports the current length.
 */
public class MaxLengthWatcher implements TextWatcher {

    private final int maxLen;
    private final EditText editText;
    private TextChangedLengthListener listener;

    public interface TextChangedLengthListener {
        void textLengthChanged(int length);
    }

    public MaxLengthWatcher(int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
    }

    public MaxLengthWatcher(int maxLen, EditText editText, TextChangedLengthListener listener) {
        this(maxLen, editText);
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLen) {
            // Deleting calls this watcher again with the cut text, which then reports it.
            s.delete(maxLen, s.length());
            editText.setSelection(s.length());
            return;
        }
        if (listener != null) {
            listener.textLengthChanged(s.length());
        }
    }
}
