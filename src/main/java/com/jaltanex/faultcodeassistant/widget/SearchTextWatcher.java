/*
 * Text listener that keeps a SearchEditText's clear icon in step with its content. Only
 * afterTextChanged acts, so the icon follows the final text of every edit, including setText and
 * clearing.
 */
package com.jaltanex.faultcodeassistant.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows or hides the clear icon of its SearchEditText after each change of the text.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchEditText searchEditText;

    SearchTextWatcher(SearchEditText searchEditText) {
        this.searchEditText = searchEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        searchEditText.updateCompoundDrawables();
    }
}
