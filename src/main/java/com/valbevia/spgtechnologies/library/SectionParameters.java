/*
 * A value object built in two steps: the Builder collects the header and item layout ids, and
 * build copies them into package-visible final fields that SectionedRecyclerViewAdapter reads when
 * it inflates rows. An id that is never set stays 0.
 */
package com.valbevia.spgtechnologies.library;

/**
 * Layouts of a section: one for its header, one for each item.
 */
public class SectionParameters {

    final int itemResourceId;
    final int headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int itemResourceId;
        private int headerResourceId;

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        /**
         * Each call makes a new SectionParameters, so later calls on the same Builder do not
         * change objects already built.
         */
        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
