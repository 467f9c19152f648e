package com.welvaren.push;

import com.a.a.df;
import com.a.a.dq;
import com.a.a.dr;
import com.a.a.eb;
import com.a.a.ev;

public final class Type {
   static dq descriptor;
   static final df internal_static_push_Parameter_descriptor;
   static ev internal_static_push_Parameter_fieldAccessorTable;

   static {
      String[] descriptorData = new String[]{"\n\ntype.proto\022\004push\"%\n\tParameter\022\013\n\003key\030\001 \001(\014\022\013\n\003val\030\002 \001(\014B\031\n\021com.welvaren.pushB\004Type"};
      dr assigner = new TypeDescriptorAssigner();
      dq.a(descriptorData, new dq[0], assigner);
      internal_static_push_Parameter_descriptor = (df)getDescriptor().g().get(0);
      internal_static_push_Parameter_fieldAccessorTable = new ev(
         internal_static_push_Parameter_descriptor, new String[]{"Key", "Val"});
   }

   private Type() {
   }

   public static dq getDescriptor() {
      return descriptor;
   }

   public static void registerAllExtensions(eb registry) {
   }
}
