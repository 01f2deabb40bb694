package com.renvalio.appsupport.version.di

import dagger.Module

/**
 * The activity-side bindings of AppSupportComponent. The activity itself comes in through the
 * builder, so nothing else is bound here.
 */
@Module
object AppSupportActivityBindModule
