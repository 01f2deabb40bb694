/*
 * Turns an ErrorInfo into a logging AttributeMap with three fixed keys: Module set to Error, plus
 * the code and Description as text.
 */
package error;

import app.logging.AttributeMap;

import errors.ErrorInfo;

public class ErrorResponse extends AttributeMap {
    public static AttributeMap createErrorResponse(ErrorInfo error) {
        AttributeMap errorMap = new AttributeMap();
        errorMap.getAttributes().put("Module", "Error");
        errorMap.getAttributes().put("code", String.valueOf(error.getCode()));
        errorMap.getAttributes().put("Description", String.valueOf(error.getDescription()));
        return errorMap;
    }
}
