package com.welvaren.push;

import com.a.a.fj;

final class ResponseCmdValueMap implements fj {
}
