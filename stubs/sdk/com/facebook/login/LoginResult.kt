// Stand-in for the Facebook Android SDK sign-in (a sign-in service, so a plain stand-in): it never signs anyone in.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
