package com.renvalio.location.data.autocomplete;

import java.util.List;

/**
 * Where the address chooser's suggestions come from. SuggestionFilter calls getSuggestions on its
 * worker thread, so an implementation may block.
 */
public interface SuggestionSource {

    List<Suggestion> getSuggestions(String input);
}
