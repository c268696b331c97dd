package renvolix;
