package easy.launcher

/** The offer screen as the host of its rows' clicks (CardBinding's image rows). */
interface ActivityContract
