// Stands in for the shrunk protobuf runtime's InvalidProtocolBufferException (fk); hands on to protobuf-java's.
package com.a.a;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public class fk extends InvalidProtocolBufferException {
   public fk(IOException e) {
      super(e);
   }
}
