package com.renvalio.home.repository

/**
 * Query for cuisines or home content given a String
 */
data class AddressQuery(val term: String) : Query()
