/*
 * Empty marker interface that declares no methods to implement.
 */
package phyt.android.com.phyt.module.more.contract;

public interface ModuleMarker {}
