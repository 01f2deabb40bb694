/*
 * Collects text pieces, each with optional spans, and turns them into one Spannable. build joins
 * all the texts and places each piece's spans over the exact character range that piece occupies.
 * appendClickableDataToString splits a formatted message around its highlight texts so that each
 * highlight carries a URLSpan.
 */
package com.renvalio.utilities.ui;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;

import java.util.ArrayList;
import java.util.List;

public class SpannableBuilder {

    private static class Part {
        Part(String text, Object... spans) {
            this.text = text;
            this.spans = spans;

        }

        String text;
        Object[] spans;
    }

    private ArrayList<Part> parts = new ArrayList<>();

    private StringBuilder concatenateText() {
        StringBuilder stringBuilder = new StringBuilder();

        for (Part part : parts) {
            stringBuilder.append(part.text);
        }

        return stringBuilder;
    }

    /**
     * Each highlight is found with indexOf from the start of the remaining message, so highlights
     * must appear in list order. For example, 'Tap here or there.' with highlights here and there
     * gives 'Tap ', a linked 'here', ' or ', a linked 'there', then '.'.
     */
    public static SpannableBuilder appendClickableDataToString(String rawMessage, List<DialogClickableData> clickableInfo) {
        String message = String.format(rawMessage, DialogClickableData.getFormatArgs(clickableInfo));
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        for (DialogClickableData dialogClickableData : clickableInfo) {
            String contentData = dialogClickableData.getData();
            final String preformattedTitle = dialogClickableData.getHighlightText();
            if (dialogClickableData.getDataType() == DialogClickableData.DialogDataType.PHONE) {
                contentData = PhoneUtils.formatPhoneNumber(contentData);
            }
            spannableBuilder.append(message.substring(0, message.indexOf(preformattedTitle)));
            spannableBuilder.append(preformattedTitle, createUrlSpan(contentData));
            // Drops the consumed prefix and the highlight, so the next search starts after them.
            message = message.substring(message.indexOf(preformattedTitle) + preformattedTitle.length());
        }
        spannableBuilder.append(message);
        return spannableBuilder;
    }

    private static URLSpan createUrlSpan(String contentData) {
        return new URLSpan(contentData);
    }

    public SpannableBuilder append(String text, Object... spans) {
        parts.add(new Part(text, spans));
        return this;
    }

    public SpannableBuilder append(String text) {
        // The cast makes spans itself null instead of a one-element array, and build skips a null
        // span list.
        parts.add(new Part(text, (Object[]) null));
        return this;
    }

    public Spannable build() {
        StringBuilder stringBuilder = concatenateText();
        SpannableString spannableString = new SpannableString(stringBuilder);

        // pos is the start offset of the current part. For example, parts 'Tap ' and 'here' give
        // the second part's spans the range 4 to 8.
        int pos = 0;

        for (Part part : parts) {
            int len = 0;

            if (part.text != null) {
                len = part.text.length();
            }

            if (part.text != null) {
                len = part.text.length();
            }

            if (part.spans != null) {
                for (Object span : part.spans) {
                    spannableString.setSpan(span, pos, pos + len, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                }
            }

            pos += len;
        }

        return spannableString;
    }

    public void clear() {
        parts.clear();
    }

}
