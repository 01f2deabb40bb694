// Stand-in for the Usabilla feedback SDK's loaded form handle.
package com.usabilla.sdk.ubform.sdk.form

class FormClient(val formId: String)
