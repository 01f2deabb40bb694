/*
 * Names the Reader type that takes a search render context and yields Unit.
 */
@file:JvmName("SearchActivityRendererKt")

package com.renvalio.serp.screen.ui.renderer

import com.renvalio.serp.screen.model.func.Reader

import kotlinx.coroutines.FlowPreview

@FlowPreview
typealias RenderContextReader = Reader<SearchActivityRenderContext, Unit>
