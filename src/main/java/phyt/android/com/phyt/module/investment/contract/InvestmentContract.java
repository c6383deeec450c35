/*
 * Declares an interface with no members of its own.
 */
package phyt.android.com.phyt.module.investment.contract;

public interface InvestmentContract {
}
