/*
 * Lists notice categories, each returning through typeName the lower-case key that
 * NoticeSettingModel uses for that category.
 */
package com.obroren.daali.model

enum class NoticeTypeEnum {
    Marketing {
        override fun typeName() = "marketing"
    },
    NearBy {
        override fun typeName() = "near_by"
    },
    Transaction {
        override fun typeName() = "transaction"
    },
    TransactionEmail {
        override fun typeName() = "transaction_email"
    },
    WeeklyTransactionEmail {
        override fun typeName() = "weekly_transaction_email"
    },
    Normal {
        override fun typeName() = "normal"
    },
     ReviewBy{
        override fun typeName() ="review_by"
    };

    /**
     * Every constant overrides this with its own body, so adding a constant without one fails to
     * compile.
     */
    abstract fun typeName(): String

}
