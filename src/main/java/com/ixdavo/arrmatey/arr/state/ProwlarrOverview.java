/*
 * Immutable value object carrying three indexer counts, with equality, hashing and text form all
 * built from every field. The constructor stores the numbers as given and does not check that
 * healthy plus failing adds up to total, nor that counts are non-negative.
 */
package com.ixdavo.arrmatey.arr.state;

public final class ProwlarrOverview {
    public final int totalIndexers;
    public final int healthyIndexers;
    public final int failingIndexers;

    public ProwlarrOverview(int totalIndexers, int healthyIndexers, int failingIndexers) {
        this.totalIndexers = totalIndexers;
        this.healthyIndexers = healthyIndexers;
        this.failingIndexers = failingIndexers;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof ProwlarrOverview)) {
            return false;
        }
        ProwlarrOverview overview = (ProwlarrOverview) o;
        if (totalIndexers != overview.totalIndexers) {
            return false;
        }
        if (healthyIndexers != overview.healthyIndexers) {
            return false;
        }
        return failingIndexers == overview.failingIndexers;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order with multiplier 31; for counts (3, 2, 1) this gives ((3 * 31)
        // + 2) * 31 + 1 = 2946.
        int result = Integer.hashCode(totalIndexers) * 31;
        result = (Integer.hashCode(healthyIndexers) + result) * 31;
        return Integer.hashCode(failingIndexers) + result;
    }

    @Override
    public final String toString() {
        return "ProwlarrOverview(totalIndexers=" + totalIndexers + ", healthyIndexers=" + healthyIndexers
                + ", failingIndexers=" + failingIndexers + ")";
    }
}
