// Stands in for the shrunk protobuf runtime's ProtocolMessageEnum (gi).
package com.a.a;

public interface gi {
   int getNumber();
}
