/*
 * Maps each Room transaction type's ordinal to a case number: deferred 1, immediate 2, exclusive
 * 3. Each store is wrapped in its own try, so a constant missing at runtime is skipped and its
 * slot stays 0.
 */
package easy.launcher;

import androidx.room.Transactor;

public abstract class TransactionTypeMapping {
    public static final int[] $SwitchMap$androidx$room$Transactor$SQLiteTransactionType;

    static {
        int[] mapping = new int[Transactor.SQLiteTransactionType.values().length];
        try {
            mapping[Transactor.SQLiteTransactionType.DEFERRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Transactor.SQLiteTransactionType.IMMEDIATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Transactor.SQLiteTransactionType.EXCLUSIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$room$Transactor$SQLiteTransactionType = mapping;
    }
}
