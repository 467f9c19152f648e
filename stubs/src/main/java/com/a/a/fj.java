// Stands in for the shrunk protobuf runtime's Internal.EnumLiteMap (fj).
package com.a.a;

public interface fj {
}
