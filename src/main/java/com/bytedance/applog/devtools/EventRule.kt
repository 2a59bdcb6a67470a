/*
 * Holds a rule's name, status and parameter rules; the key argument is not stored.
 */
package com.bytedance.applog.devtools

class EventRule(
    key: String?,
    var name: String?,
    var status: Int,
    var params: MutableMap<String, PropertyRule>
)
