package com.renvalio.serp.dishsearch
