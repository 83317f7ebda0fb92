// Stand-in for AndroidX's Lifecycle.State (androidx.lifecycle.Lifecycle.State).
package androidx.lifecycle;

public enum m_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
