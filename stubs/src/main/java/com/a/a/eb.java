// Stands in for the shrunk protobuf runtime's ExtensionRegistry (eb); these files register no extensions.
package com.a.a;

public final class eb {
}
