package app.common

import kotlin.jvm.internal.Ref

class SocialMetaTagInit(val description: Ref.ObjectRef<String>) : (hd.d_2) -> Unit {

    override fun invoke(params: hd.d_2) {
        params.a.putString("st", "Earn reward from your favourite brands!!")
        // Reads the ref's element when invoked, not at construction.
        params.a.putString("sd", description.element)
    }

}
