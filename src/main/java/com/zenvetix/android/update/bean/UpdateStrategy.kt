/*
 * Holds an update strategy's code, id and name as read-only strings.
 */
package com.zenvetix.android.update.bean

data class UpdateStrategy
(
    val code: String,
    val id: String,
    val name: String
)
