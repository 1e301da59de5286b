package com.sellavik.lzbrowser.activity.fragment

/**
 * A BD page: the column's articles, as ZQFragmentContent lists them.
 */
class BDFragmentContent : ZQFragmentContent() {

    companion object {
        fun newInstance(typeId: String, typeName: String): BDFragmentContent =
                withColumn(BDFragmentContent(), typeId, typeName)
    }
}
