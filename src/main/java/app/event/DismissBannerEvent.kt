/*
 * OrderEvent singleton with no payload; one shared instance serves every dispatch.
 */
package app.event

public object DismissBannerEvent : OrderEvent()
