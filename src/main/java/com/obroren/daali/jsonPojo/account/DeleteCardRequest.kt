/*
 * Request body naming a connection id and an integer hide flag, both nullable.
 */
package com.obroren.daali.jsonPojo.account

import json.JsonFieldName

class DeleteCardRequest(
    @JsonFieldName("connection_id")
    val connectionId:String?,
    @JsonFieldName("hide")
    val hide:Int?

)
