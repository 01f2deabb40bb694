// Stand-in for the Usabilla feedback SDK's text masking settings of a text field.
package com.usabilla.sdk.ubform.sdk.field.model.common

class MaskModel
