/*
 * Tests DisplayDataMapper.toDisplayData on StepResponse objects that Gson parses from one JSON
 * template. Only the step type varies. Each step has a header, a title, empty action, option and
 * item lists, and a quit action with id quit. A CSAT request keeps that quit action and has an
 * empty body, while a text-and-actions step comes back without it.
 */
package com.renvalio.helpcentre.model.consumerhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

/**
 * A flow step as the consumer help API sends it, mapped to what its template shows.
 */
public class DisplayDataMapperTest {

    /**
     * An END_FLOW action with id quit, embedded in every step as quitFlowAction.
     */
    private static final String QUIT = "{\"id\":\"quit\",\"title\":\"Quit\",\"type\":\"END_FLOW\"}";

    private static StepResponse step(String type) {
        String json = "{\"type\":\"" + type + "\",\"data\":{\"header\":\"Help\",\"title\":\"Your order\","
                + "\"actions\":[],\"issueOptionActions\":[],\"items\":[],\"quitFlowAction\":" + QUIT + "}}";
        // Gson fills StepResponse by field name from the type and data keys built above.
        return new Gson().fromJson(json, StepResponse.class);
    }

    @Test
    public void csatStepKeepsTheQuitActionAndAnEmptyBody() {
        DisplayData data = DisplayDataMapper.INSTANCE.toDisplayData(step("REQUEST_CSAT"));

        assertTrue(data instanceof DisplayRequestCsatData);
        assertEquals("quit", data.getQuitFlowAction().getId());
        assertTrue(((DisplayRequestCsatData) data).getBody().isEmpty());
    }

    @Test
    public void otherStepsDropTheQuitAction() {
        DisplayData data = DisplayDataMapper.INSTANCE.toDisplayData(step("TEXT_AND_ACTIONS"));

        assertTrue(data instanceof DisplayTextAndActionsData);
        assertNull(data.getQuitFlowAction());
    }
}
