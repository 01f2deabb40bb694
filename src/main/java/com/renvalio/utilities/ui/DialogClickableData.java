package com.renvalio.utilities.ui;

import java.util.List;

/**
 * A link inside a dialog message: the text shown highlighted and what it opens.
 */
public class DialogClickableData {

    public enum DialogDataType {
        PHONE,
        URL
    }

    private final String highlightText;
    private final String data;
    private final DialogDataType dataType;

    public DialogClickableData(String highlightText, String data, DialogDataType dataType) {
        this.highlightText = highlightText;
        this.data = data;
        this.dataType = dataType;
    }

    /**
     * The highlight texts, in order, as the arguments of the message's format string.
     */
    public static Object[] getFormatArgs(List<DialogClickableData> clickableInfo) {
        Object[] args = new Object[clickableInfo.size()];
        for (int i = 0; i < clickableInfo.size(); i++) {
            args[i] = clickableInfo.get(i).getHighlightText();
        }
        return args;
    }

    public String getHighlightText() {
        return highlightText;
    }

    public String getData() {
        return data;
    }

    public DialogDataType getDataType() {
        return dataType;
    }
}
