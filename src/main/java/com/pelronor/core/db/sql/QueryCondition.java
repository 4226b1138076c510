/*
 * A builder whose two setters return this for chaining. A later call replaces an earlier clause,
 * and a part that is never set stays null.
 */
package com.pelronor.core.db.sql;

/**
 * The WHERE and ORDER BY parts of a query; either may be left out.
 */
public class QueryCondition {
    private String where;
    private String orderBy;

    public QueryCondition where(String clause) {
        this.where = clause;
        return this;
    }

    public QueryCondition orderBy(String clause) {
        this.orderBy = clause;
        return this;
    }

    public String getWhere() {
        return where;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
