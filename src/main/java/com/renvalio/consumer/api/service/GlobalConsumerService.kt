package com.renvalio.consumer.api.service

/**
 * The consumer API on kongApiUrl. ConsumerClient.create builds it for both country clients; no
 * call goes through it yet.
 */
interface GlobalConsumerService
