/*
 * Common supertype that lets the factory collect the search presenters in one list.
 */
package search.presenter

interface SearchScreen
