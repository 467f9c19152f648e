package com.welvaren.push;

import com.a.a.dq;
import com.a.a.dr;
import com.a.a.eb;

final class TypeDescriptorAssigner implements dr {
	   public eb a(dq fileDescriptor) {
	      Type.descriptor = fileDescriptor;
	      return null;
	   }
	}
