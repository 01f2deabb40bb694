/*
 * Holds the log tag, which is ConsumerRepository's simple class name.
 */
@file:JvmName("ConsumerRepositoryKt")

package com.renvalio.consumer.api.repository

internal val repositoryTag = ConsumerRepository::class.java.simpleName
