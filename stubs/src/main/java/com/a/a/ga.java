// Stands in for the shrunk protobuf runtime's MessageOrBuilder (ga).
package com.a.a;

public interface ga {
}
