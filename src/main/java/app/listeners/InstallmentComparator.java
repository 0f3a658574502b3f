/*
 * Orders installment models by installment number using Kotlin's compareValues, which treats null
 * as less than any value.
 */
package app.listeners;

import com.tornevo.core.model.CourseInstallationModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class InstallmentComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((CourseInstallationModel) first).getInsNo(), ((CourseInstallationModel) second).getInsNo());
    }
}
