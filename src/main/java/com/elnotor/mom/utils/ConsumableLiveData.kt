/*
 * Declares an empty class with no constructor parameters, members or state.
 */
package com.elnotor.mom.utils

class ConsumableLiveData
