package com.renvalio.logging
